/*
 * Serializable bean for one coin record: int amounts, a business type and id, a long id and a
 * String prdId, each set and read through plain accessors.
 */
package app.model.coin;

import java.io.Serializable;

public class CoinDetail implements Serializable {
    private int actualCoin;
    private int beforeCoin;
    private int businessId;
    private int businessType;
    /**
     * Numeric fields default to 0 until they are set.
     */
    private long id;

    public int getActualCoin() {
        return actualCoin;
    }

    public int getBeforeCoin() {
        return beforeCoin;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public long getId() {
        return id;
    }

    public int getOperateCoin() {
        return operateCoin;
    }

    public String getPrdId() {
        return prdId;
    }

    /**
     * Declared after its getter; field position has no effect on behavior.
     */
    private int operateCoin;
    /**
     * The only reference field; null until setPrdId is called.
     */
    private String prdId;

    public void setActualCoin(int actualCoin) {
        this.actualCoin = actualCoin;
    }

    public void setBeforeCoin(int beforeCoin) {
        this.beforeCoin = beforeCoin;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperateCoin(int operateCoin) {
        this.operateCoin = operateCoin;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }
}
