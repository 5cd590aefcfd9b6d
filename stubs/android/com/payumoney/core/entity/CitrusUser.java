package com.payumoney.core.entity;

/** Small stand-in for the PayUmoney SDK's user entity (no registry serves that SDK): only the address type PPConfig holds. */
public class CitrusUser {
    public static class Address {
    }
}
