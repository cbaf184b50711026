/*
 * Empty class; instances carry no state.
 */
package camera;

public class ViewModelStore {
}
