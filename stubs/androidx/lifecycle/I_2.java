// Stand-in for the lifecycle library's ViewModel class, under the shrunk name the code uses; the
// library is not served here.
package androidx.lifecycle;

public class I_2 {
}
