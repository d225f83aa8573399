package task;

/**
 * An action run once, on the main thread, when a permission request is answered; subclasses put
 * the work in run().
 */
public abstract class ClickTask implements Runnable {
}
