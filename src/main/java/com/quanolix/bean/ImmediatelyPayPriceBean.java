package com.quanolix.bean;

/**
 * EventBus event carrying the quantity of the product bought at once.
 */
public class ImmediatelyPayPriceBean {

    private int number;

    public ImmediatelyPayPriceBean(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
