/*
 * Public-field record of a series; ShareLinkHelper builds the series share link from its id.
 */
package com.bravano.vvportal.entity;

public class Series {
    public int id, companyId;
    public String identifier, name, cover, description;
}
