/*
 * Holds the ticketMenu id in a static int that isn't final.
 */
package ticketing;

public final class MenuIds {

    public static int ticketMenu = 2131697280;

}
