package betting.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Currency;
import java.util.Locale;

/**
 * Betting settings kept on the device: the currency that odds and stakes are shown in. A currency
 * saved under "currency" wins; otherwise it is the currency of the device locale's country.
 * Storage is ready once a currency is known (a locale without a country has none).
 */
public final class BettingStorage {
    private static final String PREFS = "betting_storage";
    private static final String KEY_CURRENCY = "currency";

    private final SharedPreferences preferences;

    public BettingStorage(Application application) {
        this.preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The currency code, or null when neither a saved one nor the locale gives one. */
    public String getCurrency() {
        String saved = preferences.getString(KEY_CURRENCY, null);
        if (saved != null && !saved.isEmpty()) {
            return saved;
        }
        try {
            return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException noCountry) {
            return null;
        }
    }

    public boolean isReady() {
        return getCurrency() != null;
    }
}
