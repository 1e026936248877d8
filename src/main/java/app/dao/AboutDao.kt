package app.dao

/**
 * DAO of the AboutEntity table; AboutDaoImpl implements it. No code reads or writes that table yet.
 */
abstract class AboutDao
