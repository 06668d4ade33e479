// Stand-in for an unidentified library's tracker that the splash screen starts (shrunk g.c.a.c.c.d):
// it counts its starts, so that a run can read them back.
package g.c.a.c.c;

public class Tracker {
    public int starts;

    public void start() {
        starts++;
    }
}
