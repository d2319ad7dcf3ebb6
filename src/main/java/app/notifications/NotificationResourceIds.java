/*
 * Holds ten public, static, non-final int values, named as resource ids, that rise by one from
 * each field to the next; any code may reassign them.
 */
package app.notifications;

public abstract class NotificationResourceIds {

    public static int resourceId1 = 2131886781;
    public static int resourceId2 = 2131886782;
    public static int resourceId3 = 2131886783;
    public static int resourceId4 = 2131886784;
    public static int resourceId5 = 2131886785;
    public static int resourceId6 = 2131886786;
    public static int resourceId7 = 2131886787;
    public static int resourceId8 = 2131886788;
    public static int resourceId9 = 2131886789;
    public static int resourceId10 = 2131886790;
}
