/* Stand-in: the support library's ActionBar under its shrunk name. */
package j;

public abstract class a_2 {
}
