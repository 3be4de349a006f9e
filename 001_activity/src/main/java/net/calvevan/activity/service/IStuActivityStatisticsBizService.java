/*
 * Declares a service interface with no methods, so implementers need provide nothing.
 */
package net.calvevan.activity.service;

public interface IStuActivityStatisticsBizService {

}
