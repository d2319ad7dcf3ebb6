/*
 * Share strategy that adds nothing and inherits all its behaviour from ShareStrategy.
 */
package share;

public class ChooserShareStrategy extends ShareStrategy {

}
