/*
 * Checks NumberFormatter's amount formatting with the default suffixes and with the rupiah
 * suffixes. The rupiah ones are chosen by the currency of the logged-in account held in
 * WalletState. It also checks roundTo. The default locale is fixed to US for each test and
 * restored afterwards.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;
import com.rm.game.support.StepApplication;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ad.WalletState;

@RunWith(RobolectricTestRunner.class)
@Config(application = StepApplication.class)
public class NumberFormatterTest {
    private Locale saved;

    @Before
    public void englishLocale() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
        // Cleared so a currency set by one test does not carry into the next.
        WalletState.instance.setUserLoginResult(null);
    }

    private static void currency(String code) {
        UserLoginResult result = new UserLoginResult();
        UserLoginResult.AccountDto account = new UserLoginResult.AccountDto();
        account.setCurrency(code);
        result.setAccountDto(account);
        WalletState.instance.setUserLoginResult(result);
    }

    @Test
    public void amountsAreTruncatedIntoThousandsMillionsAndSmallDecimals() {
        NumberFormatter formatter = NumberFormatter.INSTANCE;
        // These values are truncated, not rounded: 1239.99 gives 1.23K and 2,349,999 gives 2.34M,
        // where rounding would give 1.24K and 2.35M.
        assertEquals("1.23K", formatter.formatAmount(1239.99));
        assertEquals("1K", formatter.formatAmount(1000));
        assertEquals("2.34M", formatter.formatAmount(2_349_999));
        assertEquals("999.99", formatter.formatAmount(999.999));
        // This small amount keeps three decimals and is truncated: 0.0056789 gives 0.005.
        assertEquals("0.005", formatter.formatAmount(0.0056789));
    }

    @Test
    public void rupiahUsesJutaAndMilyar() {
        currency("IDR");
        NumberFormatter formatter = NumberFormatter.INSTANCE;
        assertEquals("12,345", formatter.formatAmount(12345.9));
        assertEquals("2.34juta", formatter.formatAmount(2_345_678));
        assertEquals("1.5milyar", formatter.formatAmount(1.5e9));
    }

    @Test
    public void roundToRoundsTheExactBinaryValue() {
        // 2.675 has no exact double; the stored value is just below it, so it rounds down to 2.67,
        // while 2.6751 rounds up to 2.68.
        assertEquals(2.67, NumberFormatter.INSTANCE.roundTo(2.675, 2), 0);
        assertEquals(2.68, NumberFormatter.INSTANCE.roundTo(2.6751, 2), 0);
    }
}
