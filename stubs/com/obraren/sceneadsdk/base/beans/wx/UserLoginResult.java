// Stands in for the sign-in SDK's login result bean (com.obraren.sceneadsdk): the account and the
// switch map the sign-in returns. Only the members the app reads or writes.
package com.obraren.sceneadsdk.base.beans.wx;

import java.io.Serializable;
import java.util.Map;

public class UserLoginResult implements Serializable {
    private AccountDto accountDto;
    private ConfigDto configDto;

    public AccountDto getAccountDto() { return accountDto; }
    public void setAccountDto(AccountDto accountDto) { this.accountDto = accountDto; }
    public ConfigDto getConfigDto() { return configDto; }
    public void setConfigDto(ConfigDto configDto) { this.configDto = configDto; }

    public static class AccountDto implements Serializable {
        private String userId;
        private String prdId;
        private String countryCode;
        private String currency;
        private String symbol;
        private String email;
        private String inviteCode;
        private long currentTimeStamp;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getPrdId() { return prdId; }
        public void setPrdId(String prdId) { this.prdId = prdId; }
        public String getCountryCode() { return countryCode; }
        public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
        public String getCurrency() { return currency; }
        public void setCurrency(String currency) { this.currency = currency; }
        public String getSymbol() { return symbol; }
        public void setSymbol(String symbol) { this.symbol = symbol; }
        public String getEmail() { return email; }
        public void setEmail(String email) { this.email = email; }
        public String getInviteCode() { return inviteCode; }
        public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
        public long getCurrentTimeStamp() { return currentTimeStamp; }
        public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    }

    public static class ConfigDto implements Serializable {
        private Map<String, Integer> gameScenesMap;

        public Map<String, Integer> getGameScenesMap() { return gameScenesMap; }
        public void setGameScenesMap(Map<String, Integer> gameScenesMap) { this.gameScenesMap = gameScenesMap; }
    }
}
