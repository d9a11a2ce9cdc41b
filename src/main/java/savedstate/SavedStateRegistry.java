package savedstate;

/**
 * Where an owner keeps the state that outlives its recreation.
 */
public interface SavedStateRegistry {
}
