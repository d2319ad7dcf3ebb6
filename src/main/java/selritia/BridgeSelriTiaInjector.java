package selritia;

/**
 * Injects the live blog bottom sheet.
 */
public interface BridgeSelriTiaInjector {
  /**
   * HiltBottomSheetFragment.injectIfNeeded calls this at most once per fragment instance.
   */
  void inject10(SelriTiaFragment arg0);
}
