package com.renrinor.mymed.Lexique.model.database;

import java.util.List;

import n6.Unit;

import r6.Continuation;

/**
 * Room data access for etymologies, shaped like AbbreviationDao, with search on MOT.
 */
public interface EtymologyDao {
    Object getAllEtymologyItem(Continuation<? super List<Etymology>> continuation);
    Object insertEtymologyItem(Etymology item, Continuation<? super Unit> continuation);
    Object searchEtymology(String query, Continuation<? super List<Etymology>> continuation);
}
