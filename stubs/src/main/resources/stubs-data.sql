-- A small seed for the stand-ins (fixed ids, INSERT IGNORE: running it again changes nothing).

-- one area tree: province, city, district
INSERT IGNORE INTO stub_area (code, name, level, parent_code) VALUES
    ('330000', '浙江省', '0', NULL),
    ('330100', '杭州市', '1', '330000'),
    ('330106', '西湖区', '2', '330100');

-- one school with two classes
INSERT IGNORE INTO stub_school (id, name, province_code, city_code, area_code) VALUES
    (1, '西湖实验小学', '330000', '330100', '330106');

INSERT IGNORE INTO stub_class (id, school_id, name, grades, product_type) VALUES
    (1, 1, '三年级1班', '2021', 1),
    (2, 1, '三年级2班', '2021', 1);

-- a teacher (user 3) of both classes and a few students
INSERT IGNORE INTO stub_user (id, name, full_name, avatar, role_id, school_id) VALUES
    (3, 'teacher3', '王老师', 'avatar/3.png', 2, 1),
    (4, 'student4', '李明', 'avatar/4.png', 1, 1),
    (5, 'student5', '张华', 'avatar/5.png', 1, 1),
    (6, 'student6', '陈静', 'avatar/6.png', 1, 1);

INSERT IGNORE INTO stub_user_class (user_id, class_id) VALUES
    (3, 1), (3, 2), (4, 1), (5, 1), (6, 2);

INSERT IGNORE INTO stub_subject (id, name) VALUES
    (1, '语文'), (2, '数学'), (3, '英语');

INSERT IGNORE INTO stub_term (id, name) VALUES
    (1, '上学期'), (2, '下学期');

-- an access token of the teacher
INSERT IGNORE INTO stub_oauth_token (access_token, app_id, creater_id) VALUES
    ('token-3', 1, 3);

INSERT IGNORE INTO stub_book (id, name, publish_house, cover_path) VALUES
    (1, '西游记', '人民文学出版社', 'book/1/cover.jpg');

INSERT IGNORE INTO stub_recite_chapter (id, title, book_code, cover_path) VALUES
    (1, '静夜思', '1', 'recite/1/cover.jpg');
