package location;

import R.DispatchAdapter;

/**
 * iconData is an adapter whose primary holds the icon's resource name and secondary its type.
 */
public class NotificationData {

    public DispatchAdapter iconData;
    public String title;
    public String text;
    public boolean ongoing;
    /**
     * Boxed, so it may be null, which an int cannot be.
     */
    public Integer color;
}
