package viewutil;

/**
 * An animation that runs on one view; ViewSupport.viewMap keeps one per view.
 */
public class ViewAnimator {
}
