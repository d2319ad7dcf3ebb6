package share;

/**
 * Adds nothing and shares exactly as ShareStrategy does.
 */
public class SystemShareStrategy extends ShareStrategy {

}
