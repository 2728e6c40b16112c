-- Version 6: the EAN of each loose poster's product.
ALTER TABLE CARTAZ_AVULSO ADD COLUMN EAN TEXT;
