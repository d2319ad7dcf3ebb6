/*
 * Sets the fragment's viewModelFactory field to the factory passed in.
 */
package app.predictor2;

public abstract class PredictorViewModelInjector {

    public static void injectFactory(PredictorFragment inserted, PredictorViewModelFactory target) {
        inserted.viewModelFactory = target;
    }

}
