package net.calvevan.activity.service;

/**
 * No methods are declared, so it places no contract on implementers.
 */
public interface IHistoryDraftBaseService  {


}
