DROP TABLE IF EXISTS goods;
CREATE TABLE goods (
    id INT PRIMARY KEY,
    goods_name VARCHAR(50),
    price INT,
    remark VARCHAR(50),
    create_time TIMESTAMP,
    org_id BIGINT
);
INSERT INTO goods VALUES (1, 'Apple phone', 5000, 'new', '2024-01-10 10:00:00', 1);
INSERT INTO goods VALUES (2, 'Apple pad', 3000, NULL, '2024-02-10 10:00:00', 1);
INSERT INTO goods VALUES (3, 'Banana', 5, NULL, '2024-03-10 10:00:00', 1);
INSERT INTO goods VALUES (4, 'Apple watch', 2000, 'sale', '2024-04-10 10:00:00', 1);
INSERT INTO goods VALUES (7, 'Apple TV', 1500, NULL, '2024-05-10 10:00:00', 1);
INSERT INTO goods VALUES (5, 'Apple phone', 4800, NULL, '2024-01-15 10:00:00', 2);
INSERT INTO goods VALUES (6, 'Cherry', 10, NULL, '2024-02-15 10:00:00', 2);
