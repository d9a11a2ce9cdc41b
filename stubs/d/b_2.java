// Stand-in for the activity-result callback of androidx.activity, which no registry here serves.
package d;

public interface b_2 {
    void a(Object result);
}
