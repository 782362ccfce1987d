package app.model.withdraw;

/**
 * The business a withdrawal belongs to; its name is sent as the withdraw request's businessCode and
 * as the record query's sysCode.
 */
public enum RewardType {
    new_user_envelope,
    ad_rebate,
    bonus_pool,
    newcomer_task,
    daily_bonus,
    old_invited,
    new_lucky_wheel,
    coin_wall,
    custom_withdraw,
    money_rain
}
