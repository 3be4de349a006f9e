package net.calvevan.activity.service;

/**
 * Empty interface; an implementing class needs no extra methods for it.
 */
public interface ILikeBaseService  {


}
