insert into user_group (id, name, description) values (901, 'Admins', 'Full access'), (902, 'Auditors', null), (903, 'Clerks', null);
insert into user_group_application_module_pivot (id, user_group_id, application_module_id) values (901, 903, 11);
insert into application_sub_module (id, module_id) values (901, 11), (902, 11), (903, 12);
insert into permission (id, value, application_sub_module_id) values (901, 'read', 901), (902, 'write', 901), (903, 'approve', 902), (904, 'delete', 903);
