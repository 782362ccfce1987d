/*
 * Serializable bean of coin-account values: ints, a BigDecimal balance, a long, a CoinBox and a
 * CoinDetail, each set and read through plain accessors with no checks.
 */
package app.model.coin;

import app.model.CoinBox;

import java.io.Serializable;
import java.math.BigDecimal;

public class CoinAccount implements Serializable {
    private int awardCoin;
    /**
     * Null until setBalance is called.
     */
    private BigDecimal balance;
    private int coinRate;
    private int doubleBusinessType;
    /**
     * An int field rather than a boolean, so any value is accepted.
     */
    private int isNewUser;
    private int newUserCoin;
    /**
     * Raw CoinBox type; CoinBox and CoinDetail both implement Serializable, so serializing an
     * account also writes these two objects.
     */
    private CoinBox userCoin;

    public long getAwarDtime() {
        return awarDtime;
    }

    /**
     * Has a getter but no setter, so it stays 0 unless deserialization or reflection fills it.
     */
    private long awarDtime;

    public int getAwardCoin() {
        return awardCoin;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public int getCoinRate() {
        return coinRate;
    }

    public int getDoubleBusinessType() {
        return doubleBusinessType;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getNewUserCoin() {
        return newUserCoin;
    }

    public CoinBox getUserCoin() {
        return userCoin;
    }

    public CoinDetail getUserCoinDetail() {
        return userCoinDetail;
    }

    private CoinDetail userCoinDetail;

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCoinRate(int coinRate) {
        this.coinRate = coinRate;
    }

    public void setDoubleBusinessType(int doubleBusinessType) {
        this.doubleBusinessType = doubleBusinessType;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setNewUserCoin(int newUserCoin) {
        this.newUserCoin = newUserCoin;
    }

    public void setUserCoin(CoinBox userCoin) {
        this.userCoin = userCoin;
    }

    public void setUserCoinDetail(CoinDetail userCoinDetail) {
        this.userCoinDetail = userCoinDetail;
    }
}
