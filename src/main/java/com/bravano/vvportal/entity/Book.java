/*
 * Public-field record of a book; the share and cover URL helpers read its id, identifier and
 * cover.
 */
package com.bravano.vvportal.entity;

public class Book {
    public int id, companyId, trialType;
    public String identifier, name, cover, description;
}
