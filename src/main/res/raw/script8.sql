-- Version 8: the tags of the wrong prices found by an audit, kept for printing, with their
-- dynamic values. A join reads both tables by column position, so their order stays.
CREATE TABLE AUDITORIA_CARTAZ (
    CARTAZ_ID INTEGER PRIMARY KEY AUTOINCREMENT,
    DINAMICA_CODIGO TEXT,
    FORMATO_CODIGO TEXT,
    TEMA_CODIGO TEXT,
    CODIGO_LOJA TEXT,
    TIPO_SINALIZACAO TEXT,
    QUANTIDADE_IMPRESSAO INTEGER,
    DATA_CRIACAO TEXT
);
CREATE TABLE AUDITORIA_DINAMICA_CARTAZ (
    CARTAZ_ID INTEGER,
    CAMPO TEXT,
    VALOR TEXT
);
