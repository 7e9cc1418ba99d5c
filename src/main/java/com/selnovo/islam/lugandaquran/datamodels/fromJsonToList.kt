package com.selnovo.islam.lugandaquran.datamodels

/**
 * Gson target of the bundled data assets: {"rows": [[...], ...]}, each row a list of fields.
 */
class fromJsonToList(val rows: Array<Array<String>>)
