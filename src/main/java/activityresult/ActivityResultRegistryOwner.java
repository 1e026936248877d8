package activityresult;

/**
 * Exposes the ActivityResultRegistry that an owner uses to route activity results.
 */
public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getRegistry();
}
