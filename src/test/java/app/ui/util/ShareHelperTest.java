/*
 * Checks ShareHelper.shareInvite with and without an invite code on the account held in
 * WalletState. The result callback reports whether sharing happened, and a started chooser intent
 * carries the share text.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ad.WalletState;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareHelperTest {

    @After
    public void signOut() {
        // Signs out after each test so an invite code does not carry into the next test.
        WalletState.instance.setUserLoginResult(null);
    }

    private static void inviteCode(String code) {
        UserLoginResult result = new UserLoginResult();
        UserLoginResult.AccountDto account = new UserLoginResult.AccountDto();
        account.setInviteCode(code);
        result.setAccountDto(account);
        WalletState.instance.setUserLoginResult(result);
    }

    @Test
    public void inviteIsSharedWithTheAdjustLinkCarryingTheInviteCode() {
        inviteCode("ABC");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> shared = new AtomicReference<>();

        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        ShareHelper.shareInvite(activity, "x1y2", "Walk with me", ok -> {
            shared.set(ok);
            return Unit.INSTANCE;
        });

        assertEquals(Boolean.TRUE, shared.get());
        // The started activity is a chooser; the actual share intent is stored in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the message, a newline, and the link built from the token x1y2. The link's
        // label is the URL-encoded JSON object holding inviteCode ABC and inviteType 2.
        assertEquals("Walk with me\nhttps://app.adjust.com/x1y2?label="
                        + "%7B%22inviteCode%22%3A%22ABC%22%2C%22inviteType%22%3A2%7D",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAnInviteCodeNothingIsShared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> shared = new AtomicReference<>();

        ShareHelper.shareInvite(activity, "x1y2", "Walk with me", ok -> {
            shared.set(ok);
            return Unit.INSTANCE;
        });

        // With no invite code the callback receives false and no activity is started.
        assertEquals(Boolean.FALSE, shared.get());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
