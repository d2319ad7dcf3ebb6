package app.garremex;

import com.cysanix.rugby.premiership.features.garreMex.GarreMexFragment;

/**
 * InjectableFragment casts its component to this type to inject GarreMexFragment.
 */
public interface GarreMexInjector {
    void inject(GarreMexFragment garreMexFragment);
}
