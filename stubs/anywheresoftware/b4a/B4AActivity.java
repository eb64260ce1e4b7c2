// Stand-in for the Basic4Android runtime's B4AActivity: what every generated activity offers the
// runtime. ActivityWrapper.AddMenuItem3 hands its items on through it.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
