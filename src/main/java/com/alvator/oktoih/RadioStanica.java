package com.alvator.oktoih;

/**
 * Declared by MainActivity, which only creates it; nothing in this code uses a radio station.
 */
public class RadioStanica {
}
