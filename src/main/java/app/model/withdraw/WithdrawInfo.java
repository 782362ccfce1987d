package app.model.withdraw;

import java.io.Serializable;

/**
 * One withdrawal to apply for: the amount, the business it comes from, the item id and the payout
 * account type (filled in once the user has picked or bound an account).
 */
public class WithdrawInfo implements Serializable {
    public double amount;
    public RewardType businessCode;
    public int id;
    public String withdrawType;
    public String withdrawTypeIcon;

    public WithdrawInfo(double amount, RewardType businessCode, int id, String withdrawType, String withdrawTypeIcon) {
        this.amount = amount;
        this.businessCode = businessCode;
        this.id = id;
        this.withdrawType = withdrawType;
        this.withdrawTypeIcon = withdrawTypeIcon;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }
}
