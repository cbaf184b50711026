// Stand-in for the lifecycle library's ViewModel factory, under the shrunk name the code uses; the
// library is not served here.
package androidx.lifecycle;

public interface J_2 {
}
