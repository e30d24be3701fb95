package com.renrinor.mymed.Lexique.model.database;

import java.util.List;

import n6.Unit;

import r6.Continuation;

/**
 * Room data access for abbreviations; each method takes a Continuation and completes through it.
 */
public interface AbbreviationDao {
    Object getAllAbbreviationItem(Continuation<? super List<Abbreviation>> continuation);
    Object insertAbbreviationItem(Abbreviation item, Continuation<? super Unit> continuation);
    Object searchAbbreviation(String query, Continuation<? super List<Abbreviation>> continuation);
}
