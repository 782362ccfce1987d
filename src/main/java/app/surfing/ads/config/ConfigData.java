package app.surfing.ads.config;

/**
 * Plain key, value and weight holder with public fields.
 */
public class ConfigData {

    public String key;

    public String value;

    public double weight;
}
