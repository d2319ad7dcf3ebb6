/*
 * String resource ids for the client id and the content CDN URL that the SDK reads.
 */
package elratec;

public abstract class StringIds {
    public static int stringClientId = 2131886454;
    public static int stringCdnUrl = 2131886465;
}
