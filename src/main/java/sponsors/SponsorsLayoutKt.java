package sponsors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.bridge.ui.SponsorLayoutKt;
import com.cysanix.bridge.core.domain.models.Sponsor;
import java.util.List;

/** The sponsors of a block under their heading, as the video block draws them (SponsorLayoutKt.sponsorLayout). */
public final class SponsorsLayoutKt {
    private SponsorsLayoutKt() {
    }

    public static void SponsorsLayout(Modifier modifier, List<Sponsor> sponsors, TextStyle textStyle, Composer composer, int changed, int defaults) {
        SponsorLayoutKt.sponsorLayout(modifier, sponsors, textStyle, composer, changed, defaults);
    }
}
