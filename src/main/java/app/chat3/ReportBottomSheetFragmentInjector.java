/*
 * Injection hook that the generated component implements for the report sheet.
 */
package app.chat3;

/**
 * BaseChatFragmentB casts the generated component to this type before injecting.
 */
public interface ReportBottomSheetFragmentInjector {
    void injectReportBottomSheetFragment();
}
