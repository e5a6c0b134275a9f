package com.alvator.oktoih;

/**
 * Declared by MainActivity, which only creates it; no job of this code uses a radio station.
 */
public class RadioStanica {
}
