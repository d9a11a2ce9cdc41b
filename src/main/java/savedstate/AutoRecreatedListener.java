/*
 * Declares a callback that receives the SavedStateOwner involved in a recreation.
 */
package savedstate;

public interface AutoRecreatedListener {
    void onRecreated(SavedStateOwner owner);
}
