-- Version 11: whether a tag field shows in the report.
ALTER TABLE DADOS_DINAMICA ADD COLUMN EXIBIR_RELATORIO INTEGER;
