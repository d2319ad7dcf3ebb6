package app.poll;

import com.cysanix.rugby.premiership.R;

/** The strings that the hero block layout shows: the names of the social networks of an author's handles. */
public final class StringRes {
    public static final int socialFacebook = R.string.bridge_social_facebook;
    public static final int socialLinkedin = R.string.bridge_social_linkedin;
    public static final int socialPinterest = R.string.bridge_social_pinterest;
    public static final int socialReddit = R.string.bridge_social_reddit;
    public static final int socialTwitter = R.string.bridge_social_twitter;
    public static final int socialWhatsapp = R.string.bridge_social_whatsapp;
    public static final int socialYoutube = R.string.bridge_social_youtube;
    public static final int socialTwitch = R.string.bridge_social_twitch;

    private StringRes() {
    }
}
