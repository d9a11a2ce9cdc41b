// Stand-in for the Play services task listener, which no registry here serves.
package e1;

public interface d_2 {
    void onComplete(i_2 task);
}
