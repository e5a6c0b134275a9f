/*
 * Holds one departed person's name, date of death as text and notes, all set once by the
 * constructor and only read back through the getters.
 */
package com.alvator.oktoih;

/**
 * One departed person of the pomjanik.
 */
public class Upokojeni {
    private String ime;
    private String datum_upokojenja;
    private String beleske;

    public Upokojeni(String ime, String datum_upokojenja, String beleske) {
        this.ime = ime;
        this.datum_upokojenja = datum_upokojenja;
        this.beleske = beleske;
    }

    public String getIme() {
        return ime;
    }

    public String getDatum_upokojenja() {
        return datum_upokojenja;
    }

    public String getBeleske() {
        return beleske;
    }
}
