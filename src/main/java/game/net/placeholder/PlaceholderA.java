/*
 * Empty public class with no fields, methods or constructors declared.
 */
package game.net.placeholder;

public class PlaceholderA { }
